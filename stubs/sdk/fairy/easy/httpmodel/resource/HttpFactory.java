// Stand-in for the HttpModel network diagnosis SDK (fairy.easy:httpmodel, JitPack only): the list of diagnoses to run.
package fairy.easy.httpmodel.resource;

import java.util.ArrayList;
import java.util.List;

import fairy.easy.httpmodel.HttpModelHelper;

public class HttpFactory {
    private final List<HttpType> httpTypes = new ArrayList<>();

    public HttpFactory addType(HttpType httpType) {
        httpTypes.add(httpType);
        return this;
    }

    /** The types in the order they were added. */
    public List<HttpType> getTypes() {
        return httpTypes;
    }

    public HttpModelHelper build() {
        return HttpModelHelper.getInstance();
    }
}
