// Stand-in for the VPN SDK (not served): the callback of a call that answers a value.
package vpn.sdk.core.callbacks;

import vpn.sdk.core.errors.ErrorInfo;

public interface ResultCallback<T> {
    void onResult(T result);

    void onError(ErrorInfo error);
}
