/*
 * A Retrofit interface whose one GET of the json path, resolved against the base URL, returns a
 * ServerIpResponse.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The public IP request. Its base URL is the ip_service_url string resource.
 */
public interface IpService {

    @GET("json")
    Call<ServerIpResponse> getIp();
}
