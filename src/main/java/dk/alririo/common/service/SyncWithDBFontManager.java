/*
 * Applies the server theme: colors and images go to BIColor and BIImage, the splash image URL goes
 * into SplashUserPreferences, and fonts are stored in Realm and then downloaded. The theme request
 * comes from SyncBrandsManager.getTheme, and its HTTP errors reach the caller. Font records and
 * their download flags are written inside one Realm transaction, so both are committed together.
 */
package dk.alririo.common.service;

import android.content.Context;
import android.os.Environment;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIFontModel;
import dk.alririo.common.preferences.SplashUserPreferences;
import dk.alririo.common.service.model.ColorDTO;
import dk.alririo.common.service.model.FontDTO;
import dk.alririo.common.service.model.MediaDTO;
import dk.alririo.common.service.model.ThemeDTO;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIImage;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyncWithDBFontManager {

    /**
     * Key of the splash entry in the theme's image map.
     */
    private static final String MOBILE_SPLASH = "mobileSplash";


    public static void syncFonts(final Context context, Realm realm) throws HTTPException {
        ThemeDTO themeDTO = SyncBrandsManager.getTheme();

        if (themeDTO != null) {
            // Each value of the colors map is itself a map of named colors, passed group by group
            // to BIColor.
            Iterator itColors = themeDTO.colors.entrySet().iterator();
            while (itColors.hasNext()) {
                Map.Entry pair = (Map.Entry) itColors.next();
                Map<String, ColorDTO> colors = (Map<String, ColorDTO>) pair.getValue();
                BIColor.loadFromServerDictionary(colors);
            }
            BIImage.loadFromServerDictionary(themeDTO.images);
            MediaDTO mobileSplash = themeDTO.images.get(MOBILE_SPLASH);
            if (mobileSplash != null) {
                // The splash URL is stored when present and cleared to "" otherwise, so a removed
                // splash does not linger.
                SplashUserPreferences.getInstance().setSplashLastUpdate(BaseApplicationController.getInstance(), mobileSplash.getDownloadURL());
            } else
                SplashUserPreferences.getInstance().setSplashLastUpdate(BaseApplicationController.getInstance(), "");


            List<FontDTO> fontDTOList = new ArrayList<>();
            // Fonts arrive as family to weight to FontDTO. Each DTO gets both keys stamped on it,
            // so {"Roboto": {"bold": dto}} gives fontFamily "Roboto" and fontWeight "bold".
            Iterator itFonts = themeDTO.fonts.mobileFont.entrySet().iterator();
            while (itFonts.hasNext()) {
                Map.Entry pair = (Map.Entry) itFonts.next();
                Map<String, FontDTO> fonts = (Map<String, FontDTO>) pair.getValue();

                Iterator itWeights = fonts.entrySet().iterator();
                while (itWeights.hasNext()) {
                    Map.Entry pairWeight = (Map.Entry) itWeights.next();
                    FontDTO font = (FontDTO) pairWeight.getValue();
                    font.fontFamily = (String) pair.getKey();
                    font.fontWeight = (String) pairWeight.getKey();
                    fontDTOList.add(font);
                }
            }
            // downloadFonts runs inside the same transaction so that its setDownloaded calls are
            // allowed. An IOException is logged instead of thrown, so the font records are still
            // committed.
            realm.executeTransaction(realm1 -> {
                BIFontModel.fromDTO(context, realm1, fontDTOList);
                try {
                    downloadFonts(realm1);
                } catch (IOException e) {
                    LogsHandler.logException(e);
                }
            });
        }

    }

    /**
     * Downloads each font not yet marked as downloaded into the app's external Downloads folder as
     * family_weight.ttf and sets the flag on the Realm object; the caller must be inside a write
     * transaction.
     */
    public static void downloadFonts(Realm realm) throws IOException {
        BIHttpClient biHttpClient = BIHttpClient.getInstance(BaseApplicationController.getInstance(), true);
        File fontsDirectory = BaseApplicationController.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        RealmResults<BIFontModel> fontModels = realm.where(BIFontModel.class)
                .equalTo("isDownloaded", false)
                .findAll();
        for (BIFontModel fontModel : fontModels) {
            String fontName = fontModel.getFontFamily() + "_" + fontModel.getFontWeight() + ".ttf";

            File fontFile = new File(fontsDirectory, fontName);
            // Models with a null media URL are skipped and stay not downloaded.
            if (fontModel.isDownloaded() && fontFile.exists() || fontModel.getMediaUrl() == null)
                continue;

            try {
                // The flag is set only after getData succeeds; an HTTP failure is logged and the
                // loop goes on, so that font is tried again on the next sync.
                biHttpClient.getData(fontModel.getMediaUrl(), fontFile);
                fontModel.setDownloaded(true);
            } catch (HTTPException e) {
                LogsHandler.logException(e);
            }
        }
    }
}
