package app.camera;

import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.support.YLKarteTracker;

/**
 * One class implements several callback interfaces. Each method casts target to what its interface
 * needs. (Its activity-result part called a partner SDK member that has no public form, and went.)
 */
public final class MultiActionCallback implements io.reactivex.functions.Action {

    public final int kind;
    public final Object target;

    public MultiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        YLBigBangRepository repository = (YLBigBangRepository) this.target;
        YLBigBangRepository.Companion companion = YLBigBangRepository.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        YLKarteTracker.Companion.identify(repository.application);
    }
}
