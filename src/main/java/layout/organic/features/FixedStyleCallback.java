/*
 * Initializer of FixedGroupStyle: marks the graph nodes that belong to a fixed group.
 */
package layout.organic.features;

import java.util.Iterator;
import java.util.List;

class FixedStyleCallback implements StepCallback {

    public void apply(StepContext stepContext, ProcessContext processContext) {
        Iterator it = new FixedGroupCollector().collect(processContext.getLayoutContext()).iterator();
        while (it.hasNext()) {
            List group = (List) it.next();
            for (int i = 0; i < group.size(); i++) ((Node) group.get(i)).getKey().setMarked(true);
        }
    }
}
