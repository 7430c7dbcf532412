// Stand-in for the VPN SDK (not served): the callback of a call that answers only done or failed.
package vpn.sdk.core.callbacks;

import vpn.sdk.core.errors.ErrorInfo;

public interface CompletionCallback {
    void complete();

    void onError(ErrorInfo error);
}
