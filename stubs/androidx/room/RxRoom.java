/* Stand-in for androidx.room.RxRoom of room-rxjava2 (no served version fits room 2.2.5: 2.0.0 lacks
 * createSingle, later ones need a later room), with the one call the generated DAOs make. */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    private RxRoom() {
    }

    /**
     * A Single that runs the query on each subscription and emits its result; a null result is an
     * error, as a Single cannot emit null.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new IllegalStateException("Query returned empty result set"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
