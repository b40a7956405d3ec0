/*
 * Declares a single method for registering a LoadingCallback listener.
 */
package chart.draw;

public interface FinishNotifier {

    void addFinishListener(LoadingCallback paramCallback);
}
