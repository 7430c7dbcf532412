// Stand-in for the HTTP client's obfuscated names (hands on to Retrofit): the callback of a call.
package h;

public interface d_2<T> {
    void a(b_2<T> call, K<T> response);

    void a(b_2<T> call, Throwable failure);
}
