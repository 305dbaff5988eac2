/*
 * Function and predicate steps over a stored entry and the settings in d, with b choosing the
 * step. As a function, kind 0 builds a chain from state.j(owner.b()), a kind-1 M filter,
 * owner.b(), an O update and an N kind-2 step. Any other kind only returns state.j(owner.b()).
 * Both predicates compare the entry's age, which is the current time minus l(), against d.c. The
 * default predicate also compares the entry's value against d.b.
 */
package com.google.firebase.inappmessaging.internal;

// b selects which step this instance performs.
public final class M implements io.reactivex.functions.d, io.reactivex.functions.e {
  public final int b;
  public final P c;
  public final com.google.firebase.inappmessaging.model.b d;

  public M(P owner, com.google.firebase.inappmessaging.model.b limit, int kind) {
    this.b = kind;
    this.c = owner;
    this.d = limit;
  }

  @Override
  public Object apply(Object object) {
    int kind = this.b;
    L state = (L) object;
    switch (kind) {
      case 0:
        P owner = this.c;
        com.google.firebase.inappmessaging.model.b limit = this.d;
        String counterName = limit.a;
        I counter = state.j(owner.b());
        io.reactivex.internal.functions.a_2.b(counter, "item is null");
        io.reactivex.internal.operators.observable.E counterSource = new io.reactivex.internal.operators.observable.E(counter);
        // The nested M shares this owner and d, so its age test uses the same d.c.
        io.reactivex.internal.operators.observable.c filteredCounter = new io.reactivex.internal.operators.observable.c(counterSource, new M(owner, limit, 1), 1);
        I newCounter = owner.b();
        io.reactivex.internal.functions.a_2.b(newCounter, "item is null");
        io.reactivex.internal.operators.observable.E newCounterSource = new io.reactivex.internal.operators.observable.E(newCounter);
        io.reactivex.internal.operators.observable.N counterOrNew = new io.reactivex.internal.operators.observable.N(filteredCounter, newCounterSource, 1);
        O updater = new O(0, state, limit);
        io.reactivex.internal.operators.observable.m updatedState = new io.reactivex.internal.operators.observable.m(counterOrNew, updater, 1);
        // Kind 2 selects N's apply step, which follows the update built above.
        N nextStep = new N(owner, 2);
        return new io.reactivex.internal.operators.observable.A(updatedState, nextStep);
      default:
        P repo = this.c;
        com.google.firebase.inappmessaging.model.b limit2 = this.d;
        String keyName = limit2.a;
        return state.j(repo.b());
    }
  }

  @Override
  public boolean test(Object object) {
    int kind = this.b;
    I counter = (I) object;
    switch (kind) {
      case 1:
        P repo = this.c;
        repo.b.getClass();
        long time = System.currentTimeMillis();
        long diff = time - counter.l();
        com.google.firebase.inappmessaging.model.b limit = this.d;
        long maxAge = limit.c;
        // Keeps an entry whose age is at most d.c. With now 10,000, l() 4,000 and d.c 5,000, the
        // age is 6,000, so the entry is rejected.
        boolean result = !(diff > maxAge);
        return result;
      default:
        P repo2 = this.c;
        repo2.b.getClass();
        long time2 = System.currentTimeMillis();
        long diff2 = time2 - counter.l();
        com.google.firebase.inappmessaging.model.b limit2 = this.d;
        long maxAge2 = limit2.c;
        // Passes if the age exceeds d.c, or if the age is within it and the value is below d.b.
        // For example, age 3,000 against 5,000 with d.b 3 passes for value 2 and fails for value
        // 3.
        boolean result2 = maxAge2 < diff2;
        if (!result2) {
          com.google.firebase.inappmessaging.model.b limit3 = this.d;
          long val = counter.getValue();
          long threshold = limit3.b;
          boolean res2 = val < threshold;
          return res2;
        }
        return true;
    }
  }
}
