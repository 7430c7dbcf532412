// Stand-in for the HTTP client's obfuscated names (hands on to Retrofit): a response.
package h;

public class K<T> {
    private final retrofit2.Response<T> response;

    K(retrofit2.Response<T> response) {
        this.response = response;
    }

    /** The body. */
    public T a() {
        return response.body();
    }
}
