package b.l.b;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX BackStackRecord (minified b.l.b.a): the transaction that a c0 begins.
 * Committing attaches each fragment and adds its view to its container.
 */
public class a_2 extends k0 {
    private final c0 manager;
    private final List<Object[]> adds = new ArrayList<>();

    public a_2(c0 manager) {
        this.manager = manager;
    }

    @Override
    public k0 e(int containerId, m fragment) {
        adds.add(new Object[]{containerId, fragment});
        return this;
    }

    @Override
    public int c() {
        for (Object[] add : adds) {
            m fragment = (m) add[1];
            fragment.context = manager.activity;
            View view = fragment.onCreateView(null);
            if (view != null) ((ViewGroup) manager.activity.findViewById((Integer) add[0])).addView(view);
        }
        adds.clear();
        return 0;
    }
}
