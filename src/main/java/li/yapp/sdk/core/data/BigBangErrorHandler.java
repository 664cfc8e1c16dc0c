package li.yapp.sdk.core.data;

import cn.l_2;

import com.newrelic.agent.android.NewRelic;

import dn.m_2;

import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON;

import om.i_2;
import om.r_2;

import pm.g0_2;

/** Reports a failure together with the related BigBang JSON to New Relic. */
public final class BigBangErrorHandler extends m_2 implements l_2 {
    /**
     * Sent along with every error this handler reports.
     */
    public final YLBigBangJSON json;

    public BigBangErrorHandler(YLBigBangJSON json) {
        super(1);
        this.json = json;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Throwable. Anything else fails the cast.
        Throwable error = (Throwable) o;
        String tag = YLBigBangRepository.TAG;
        error.getMessage();
        // The error is recorded as handled with two attributes: a fixed error number and the JSON
        // this handler holds.
        NewRelic.recordHandledException(error, g0_2.g0(new i_2<>("errorNo", "202311-67"), new i_2<>("data", this.json)));
        return r_2.a;
    }
}
