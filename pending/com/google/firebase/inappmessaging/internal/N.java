/*
 * Steps that share one owner P. As a consumer, kind 0 stores the received value in owner.c wrapped
 * by io.reactivex.h.c, and every other kind stores maybe.e.b_3 there. As a function, it builds a
 * completable from a callback over the owner's B and the value, then continues with an O step.
 */
package com.google.firebase.inappmessaging.internal;

public final class N implements io.reactivex.functions.c, io.reactivex.functions.d {
  public final int b;
  public final P c;

  public N(P owner, int kind) {
    this.b = kind;
    this.c = owner;
  }

  @Override
  public void accept(Object object) {
    P owner;
    switch (this.b) {
      case 0:
        L mapState = (L) object;
        owner = this.c;
        io.reactivex.h justResult = io.reactivex.h.c(mapState);
        owner.c = justResult;
        return;
      default:
        owner = this.c;
        io.reactivex.internal.operators.maybe.e empty = io.reactivex.internal.operators.maybe.e.b_3;
        owner.c = empty;
        return;
    }
  }

  @Override
  public Object apply(Object object) {
    L stateData = (L) object;
    P owner = this.c;
    B appInfo = owner.a;
    com.airbnb.lottie.d callback = new com.airbnb.lottie.d(14, appInfo, stateData);
    return new io.reactivex.internal.operators.completable.c(callback, 1).b(new O(owner, stateData));
  }
}
