package dk.alririo.binewsstandard.utils;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.models.NewsSourceExtra;
import dk.alririo.bmp.binews.model.BINewsSource;

import io.realm.Realm;

import javax.inject.Inject;

public class FaktaColorProvider implements ICategoryColorProvider {

    private final Context context;

    @Inject
    public FaktaColorProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getColorForCategory(Realm realm, long serverID) {
        int color;
        BINewsSource newsSource = realm.where(BINewsSource.class).equalTo("serverId", serverID).findFirst();
        if(newsSource != null) {
            // The source's key-value string is parsed as JSON into NewsSourceExtra; a missing extra
            // or color gives gray, and parseColor throws if the color is not a valid color string
            // such as "#FF0000".
            NewsSourceExtra sourceExtra = (new Gson()).fromJson(newsSource.getKeyValues(), NewsSourceExtra.class);
            color = (sourceExtra != null && sourceExtra.color != null)
                    ? Color.parseColor(sourceExtra.color)
                    : context.getResources().getColor(R.color.darkGray);
        } else {
            // Fallback when no source has this server id.
            color = context.getResources().getColor(R.color.darkGray);
        }
        return color;
    }
}
