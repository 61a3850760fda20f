/*
 * A completion listener with no action, used when nothing has to follow an ad.
 */
package com.telvinia.photo;

public final class NoOpShowAdCallback implements MyApplication.OnShowAdCompleteListener {
    @Override // com.telvinia.photo.MyApplication.OnShowAdCompleteListener
    public final void onShowAdComplete() {
    }
}
