/*
 * A process-wide singleton holds the adverts parsed from the login answer. The type getters filter
 * that list by its type string into fresh lists. sendAdExport collects the ids of the adverts a
 * screen showed and posts them in one request.
 */
package com.belnorex.miyu.util;

import android.content.Context;

import com.belnorex.miyu.AppSession;
import com.belnorex.miyu.model.AdvertsModel;
import com.belnorex.miyu.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the adverts of the login answer, split by type, and reports shown adverts to the server.
 * Each getter returns a new list, so the caller may change it.
 */
public class AdvertUtil {
    /**
     * Created lazily; the synchronized getter keeps two threads from building two holders.
     */
    private static AdvertUtil instance;
    private List<AdvertsModel> adverts = new ArrayList<>();

    public static synchronized AdvertUtil getInstance() {
        if (instance == null) {
            instance = new AdvertUtil();
        }
        return instance;
    }

    /**
     * Keeps the login answer's adverts (a JSON list).
     */
    public void setAds(String adsJson) {
        List<AdvertsModel> ads = JsonUtil.Json2List(adsJson, AdvertsModel.class);
        // An unparseable or null answer leaves an empty list, so the getters never iterate over
        // null.
        adverts = ads == null ? new ArrayList<AdvertsModel>() : ads;
    }

    public List<AdvertsModel> getLogoutAD() {
        return byType("logout");
    }

    public List<AdvertsModel> getInstallAD() {
        return byType("install");
    }

    public List<AdvertsModel> getFeedAD() {
        return byType("feed");
    }

    public List<AdvertsModel> getPopupAD() {
        return byType("popup");
    }

    /**
     * Keeps the stored order. A null ad type never matches, because the comparison is made on the
     * requested type.
     */
    private List<AdvertsModel> byType(String type) {
        List<AdvertsModel> list = new ArrayList<>();
        for (AdvertsModel ad : adverts) {
            if (type.equals(ad.getType())) {
                list.add(ad);
            }
        }
        return list;
    }

    /**
     * Reports that these adverts were shown (the server counts each one).
     */
    public void sendAdExport(Context context, List<AdvertsModel> ads) {
        // Ids are sent in the order given and duplicates are kept. For example, the same advert
        // passed twice gives [id, id].
        List<Long> ids = new ArrayList<>();
        for (AdvertsModel ad : ads) {
            ids.add(ad.getId());
        }
        new AdExport(context).request(ids);
    }

    static class AdExport extends BaseRequest {
        AdExport(Context context) {
            super(context);
        }

        void request(List<Long> ids) {
            // Without a logged-in user the report still goes out, with user id 0.
            long userId = AppSession.getCurrentUser() == null ? 0 : AppSession.getCurrentUser().getUserId();
            post("ad/export", "userId", userId, "ids", ids);
        }

        /**
         * The answer is ignored: the report is sent and not retried.
         */
        @Override
        protected void onSuccess(String dataJson) {
        }
    }
}
