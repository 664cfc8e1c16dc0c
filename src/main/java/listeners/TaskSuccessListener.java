package listeners;

import cn.l_2;

import dn.k_2;

/**
 * Passes a task's success result on to the given function.
 */
public final class TaskSuccessListener implements xd.f_2 {
    public final l_2 function;

    public TaskSuccessListener(l_2 function) {
        this.function = function;
    }

    /**
     * Passes result on unchanged, including a null result.
     */
    @Override
    public final void b(Object result) {
        l_2 function = this.function;
        k_2.f(function, "$tmp0");
        function.invoke(result);
    }
}
