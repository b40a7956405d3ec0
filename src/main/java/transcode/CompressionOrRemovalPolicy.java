package transcode;

import androidx.annotation.NonNull;

import com.otaliastudios.transcoder.common.TrackStatus;

/**
 * A policy that only kicks in if either of the track has to be compressed or removed.
 */
public class CompressionOrRemovalPolicy implements TrackPolicy {

    /**
     * True when either track is compressing or removing. Every other status pair gives false.
     */
    @Override
    public boolean shouldApply(@NonNull TrackStatus video, @NonNull TrackStatus audio) {
        return video == TrackStatus.COMPRESSING || audio == TrackStatus.COMPRESSING ||
                video == TrackStatus.REMOVING || audio == TrackStatus.REMOVING;
    }
}
