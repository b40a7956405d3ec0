package transcode;

import androidx.annotation.NonNull;

import com.otaliastudios.transcoder.common.TrackStatus;

/**
 * Decides from the statuses of two tracks whether something should be applied.
 */
public interface TrackPolicy {

    /**
     * The video status comes first, then the audio status. Neither may be null.
     */
    boolean shouldApply(@NonNull TrackStatus video, @NonNull TrackStatus audio);
}
