// Stand-in for the HTTP client's obfuscated names (hands on to Retrofit): a call, wrapping Retrofit's.
package h;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {
    private final Call<T> call;

    public b_2(Call<T> call) {
        this.call = call;
    }

    /** Sends the request; the answer reaches the callback on Retrofit's callback executor. */
    public void enqueue(d_2<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.a(b_2.this, new K<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable failure) {
                callback.a(b_2.this, failure);
            }
        });
    }
}
