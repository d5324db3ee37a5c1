/*
 * Checks that FragmentSkins and FragmentFavour keep their skin names and drawable arrays aligned
 * index by index. For each index, the expected resource entry name is derived from the skin name
 * and compared with the name of the drawable at that same index.
 */
package com.quarevel.skinsgames.fweruiga;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A skin's drawables are its name in lower case without spaces or punctuation, plus "a" for the
 * preview and "aaa" for the full-size image ("aaa" and "aaaa" for the Overwatch set).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private static void assertOneSkinPerIndex(String[] skinNames, int[] imageId, int[] downloadImageId) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(skinNames.length, imageId.length);
        for (int i = 0; i < skinNames.length; i++) {
            // Worked example: "Shy Guy" becomes "shy guy", then "shyguy", so the preview is
            // expected as "shyguya" and the full-size image as "shyguyaaa".
            String key = skinNames[i].toLowerCase().replaceAll("[^a-z0-9]", "");
            // Only names ending in " Overwatch" or " Overwatch v2" shift both suffixes by one "a".
            boolean overwatch = skinNames[i].matches(".* Overwatch( v2)?");
            // The message carries the index and the name, so a failure shows which entry has
            // drifted.
            assertEquals(i + " " + skinNames[i], key + (overwatch ? "aaa" : "a"), resources.getResourceEntryName(imageId[i]));
            // A null array skips the full-size check; FragmentFavour is checked with null.
            if (downloadImageId != null) {
                assertEquals(i + " " + skinNames[i], key + (overwatch ? "aaaa" : "aaa"), resources.getResourceEntryName(downloadImageId[i]));
            }
        }
    }

    @Test
    public void everyIndexIsOneSkinInBothFragments() {
        FragmentSkins skins = new FragmentSkins();
        assertEquals(skins.skinNames.length, skins.downloadImageId.length);
        assertOneSkinPerIndex(skins.skinNames, FragmentSkins.imageId, skins.downloadImageId);
        FragmentFavour favour = new FragmentFavour();
        assertOneSkinPerIndex(favour.skinNames, favour.imageId, null);
    }
}
