/*
 * Builds a display label for one h5.q_2 track format from Android string resources. getTrackLabel
 * first settles a track type, taking it from c0_2.h on format.o. When that gives -1, it infers the
 * type from the codecs string, then from the dimension and channel fields. Type 2 joins role,
 * resolution and bitrate, type 1 joins language, channel layout and bitrate, and any other type
 * uses the language label alone. Each piece is empty when its data is missing, joinNonEmpty drops
 * empty pieces, and an empty result becomes exo_track_unknown.
 */
package app.ui.click;

import android.content.res.Resources;
import android.text.TextUtils;

import h5.c0_2;

import java.util.Locale;

import k5.e0_2;

import li.yapp.sdk.R;

public final class TrackLabelFormatter implements TrackLabelProvider {
    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        // Throws NullPointerException at construction when resources is null, not at first use.
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public final String getTrackLabel(h5.q_2 format) {

        int trackType = c0_2.h(format.o);
        int overrideTrackType;

        int horizontalPixels = format.t;
        int verticalLines = format.u;
        int channelCount = format.B;

        if (trackType == -1) {
            // Infer the track type from the codecs, then from the video or audio fields.
            String trackCodecs = format.l;
            String videoMimeType = null;

            if (trackCodecs != null) {

                String[] codecs = e0_2.O(trackCodecs);

                for (String candidate : codecs) {
                    String normalizedVideo = c0_2.d(candidate);

                    boolean isVideoTrack = normalizedVideo != null
                            && c0_2.k(normalizedVideo);

                    if (isVideoTrack) {
                        videoMimeType = normalizedVideo;
                        break;
                    }
                }
            }

            // A video match in the codecs list wins over an audio match. The audio scan runs only
            // when no candidate passed c0_2.k.
            if (videoMimeType == null) {

                String normalizedAudio = null;

                if (trackCodecs != null) {

                    String[] codecs = e0_2.O(trackCodecs);

                    for (String candidate : codecs) {
                        String audioMimeType = c0_2.d(candidate);

                        boolean isAudioTrack = audioMimeType != null
                                && c0_2.i(audioMimeType);

                        if (isAudioTrack) {
                            normalizedAudio = audioMimeType;
                            break;
                        }
                    }
                }

                if (normalizedAudio == null) {
                    // With no codec match, a known width or height means type 2. Otherwise a known
                    // channel count or format.C means type 1, and all -1 leaves the type at -1.
                    if (horizontalPixels != -1 || verticalLines != -1) {
                        overrideTrackType = 2;
                    } else if (channelCount != -1 || format.C != -1) {
                        overrideTrackType = 1;
                    } else {
                        overrideTrackType = -1;
                    }
                } else {
                    overrideTrackType = 1;
                }
            } else {
                overrideTrackType = 2;
            }
        } else {
            overrideTrackType = trackType;
        }

        String stringBuilder;

        if (overrideTrackType == 2) {

            String resolutionString;
            String trackRoleString;

            trackRoleString = buildRoleLabel(format);

            // Resolution needs both dimensions, so one missing value drops the whole resolution
            // piece.
            if (horizontalPixels == -1 || verticalLines == -1) {
                resolutionString = "";
            } else {
                resolutionString = resources.getString(
                        R.string.exo_track_resolution,
                        horizontalPixels,
                        verticalLines
                );
            }

            stringBuilder = joinNonEmpty(trackRoleString, resolutionString, buildBitrateLabel(format));

        } else if (overrideTrackType == 1) {

            String channelString;
            String languageString;

            languageString = buildLanguageLabel(format);

            // Channel count maps to mono for 1, stereo for 2, 5.1 for 6 or 7, 7.1 for 8, and
            // generic surround for 3, 4, 5 or more than 8. Zero, negatives and -1 give no channel
            // piece.
            if (channelCount == -1 || channelCount < 1) {
                channelString = "";
            } else {
                switch (channelCount) {
                    case 1:
                        channelString = resources.getString(R.string.exo_track_mono);
                        break;
                    case 2:
                        channelString = resources.getString(R.string.exo_track_stereo);
                        break;
                    case 6:
                    case 7:
                        channelString = resources.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    case 8:
                        channelString = resources.getString(R.string.exo_track_surround_7_point_1);
                        break;
                    default:
                        channelString = resources.getString(R.string.exo_track_surround);
                        break;
                }
            }

            stringBuilder = joinNonEmpty(languageString, channelString, buildBitrateLabel(format));

        } else {
            stringBuilder = buildLanguageLabel(format);
        }

        // A track whose pieces were all missing gets the exo_track_unknown string here.
        if (stringBuilder.length() == 0) {
            stringBuilder = resources.getString(R.string.exo_track_unknown);
        }

        return stringBuilder;
    }

    public final String buildBitrateLabel(h5.q_2 format) {

        String bitrateString;

        int bitrate = format.k;

        // -1 marks an unknown bitrate and yields an empty piece.
        if (bitrate == -1) {
            bitrateString = "";
        } else {
            // Bits per second are scaled to millions for the format argument, so 2_500_000 becomes
            // 2.5f.
            Object[] bitrateArgs = new Object[] {(float) bitrate / 1_000_000f};
            bitrateString = resources.getString(
                    R.string.exo_track_bitrate,
                    bitrateArgs
            );
        }

        return bitrateString;
    }

    public final String buildLanguageLabel(h5.q_2 format) {

        String languageDescription;
        String languageString;

        String language = format.f;

        // Empty, null and the code "und" give no language piece.
        var isLanguageValid = !TextUtils.isEmpty(language) && !"und".equals(language);

        if (isLanguageValid) {

            var sdkVersion = e0_2.a;

            // When e0_2.a is at least 21, the tag is parsed with Locale.forLanguageTag, otherwise
            // with the Locale constructor. At 24 or above, the display-category default locale is
            // used to name it.
            var locale = sdkVersion >= 21
                    ? Locale.forLanguageTag(language)
                    : new Locale(language);

            var category = sdkVersion >= 24
                    ? Locale.getDefault(Locale.Category.DISPLAY)
                    : Locale.getDefault();

            languageDescription = locale.getDisplayName(category);
            var hasDescription = !TextUtils.isEmpty(languageDescription);
            if (hasDescription) {
                try {
                    // Upper-cases only the first code point, using the display locale, so a
                    // surrogate pair stays whole. An index failure keeps the name exactly as
                    // returned.
                    var endIndex = languageDescription.offsetByCodePoints(0, 1);
                    languageDescription = languageDescription.substring(0, endIndex)
                            .toUpperCase(category) + languageDescription.substring(endIndex);
                    languageString = languageDescription;

                } catch (IndexOutOfBoundsException e) {
                    languageString = languageDescription;
                }
            } else {
                languageString = "";
            }
        } else {
            languageDescription = "";
            languageString = languageDescription;
        }

        var role = buildRoleLabel(format);

        String result;

        result = joinNonEmpty(languageString, role);

        // With neither a language nor a role, falls back to format.e when it is non-empty, else to
        // the empty string.
        if (TextUtils.isEmpty(result)) {
            result = !TextUtils.isEmpty(format.e) ? format.e : "";
        }

        return result;
    }

    public final String buildRoleLabel(h5.q_2 format) {

        String roleString;

        int roleFlags = format.h;

        // Role bits are tested in a fixed order: alternate (2), supplementary (4), commentary (8),
        // then closed captions when either bit in mask 1088 is set. The joined label therefore
        // lists them in that order.
        int alternateFlag = roleFlags & 2;
        if (alternateFlag != 0) {
            roleString = resources.getString(R.string.exo_track_role_alternate);
        } else {
            roleString = "";
        }

        if ((roleFlags & 4) != 0) {
            roleString = joinNonEmpty(roleString, resources.getString(R.string.exo_track_role_supplementary));
        }

        if ((roleFlags & 8) != 0) {
            roleString = joinNonEmpty(roleString, resources.getString(R.string.exo_track_role_commentary));
        }

        if ((roleFlags & 1088) != 0) {
            roleString = joinNonEmpty(roleString, resources.getString(R.string.exo_track_role_closed_captions));
        }

        return roleString;
    }

    /**
     * Combines the non-empty arguments left to right through the exo_item_list format, each step
     * taking the text so far and the next piece. For example, ("English", "", "Stereo") keeps
     * "English", skips "", then formats exo_item_list with "English" and "Stereo". Arguments must
     * be non-null, because length() is called on each.
     */
    public final String joinNonEmpty(String... nonEmptyStrings) {
        String joinedString = "";

        for (var string : nonEmptyStrings) {
            if (string.length() > 0) {
                if (TextUtils.isEmpty(joinedString)) {
                    joinedString = string;
                } else {
                    var result = resources.getString(
                            R.string.exo_item_list,
                            joinedString,
                            string
                    );

                    joinedString = result;
                }
            }
        }

        return joinedString;
    }
}
