// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): the pluggable HTTP loader.
package fairy.easy.httpmodel.model;

public interface ModelLoader<T> {

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(DataCallback<? super T> callback);

    ModelLoader<T> setHttpModel(HttpModel httpModel);
}
