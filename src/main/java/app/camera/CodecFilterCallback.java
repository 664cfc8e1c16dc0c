/*
 * Acts as an Observable source that ignores kind and fails every subscriber straight away with a
 * "No argument" error.
 */
package app.camera;

public final class CodecFilterCallback implements io.reactivex.ObservableOnSubscribe {

    public final int kind;

    public CodecFilterCallback(int i) {
        this.kind = i;
    }


    @Override
    public final void subscribe(io.reactivex.ObservableEmitter callback) {

        callback.onError(new Throwable("No argument"));
    }

}
