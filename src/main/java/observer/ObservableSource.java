/*
 * Observer subtype with a nested ChildObserver; neither declares any methods.
 */
package observer;

public interface ObservableSource extends Observer {

    interface ChildObserver extends Observer {

    }
}
