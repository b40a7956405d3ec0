package graphics.clip;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import graphics.render.PathRenderer;

/**
 * Container for path clips, applied in reverse order of insertion.
 */
public class PathStack {

    public final List<ClipEntry> clips = new ArrayList<>();

    public void push(ClipEntry entry) {
        clips.add(entry);
    }

    public void applyClips(Path path) {
        // Iterates from the end so the most recently pushed clip is applied first.
        for (int i = clips.size() - 1; i >= 0; i--)
            PathRenderer.applyClip(path, clips.get(i));
    }

}
