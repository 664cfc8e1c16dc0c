/*
 * Runnable that calls PointCardController.reload on its target, so a reload can be posted or
 * scheduled to run later.
 */
package jp.co.valvilio.rennevia.partnersdk;

final class ReloadRunnable implements Runnable {

    final PointCardController target;

    public ReloadRunnable(final PointCardController target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PointCardController.reload(target);
    }

}
