/*
 * Stand-in for the shop server's language settings: the languages the shop offers (seed
 * "languages"), the terminal types' languages (seed "languageTerminals") and each device's chosen
 * language. A seed without "languages" is a shop without multi-language: every call is refused.
 */
package com.pelvatix.shopserver;

import static com.pelvatix.shopserver.ShopState.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Languages {

    private final ShopState mState;
    /** deviceKey → langValue */
    private final Map<String, String> mChosen = new LinkedHashMap<>();

    Languages(ShopState state) {
        mState = state;
    }

    JsonObject settings() {
        return answer("shopLanguageSettingDetailList", "languages");
    }

    JsonObject terminals() {
        return answer("shopLanguageTerminalsDetailList", "languageTerminals");
    }

    /** language must be one the shop offers. */
    JsonObject change(Map<String, String> query) {
        offered();
        String language = query.getOrDefault("language", "");
        for (JsonElement e : mState.list("languages")) {
            if (str(e.getAsJsonObject(), "langValue").equals(language)) {
                mChosen.put(query.getOrDefault("deviceKey", ""), language);
                return ShopServer.ok(null);
            }
        }
        throw new ShopServer.Failure(ShopState.REFUSED, "Language " + language + " is not offered");
    }

    /** The language the device chose last, or null. */
    public String chosen(String deviceKey) {
        return mChosen.get(deviceKey);
    }

    private JsonObject answer(String field, String seedList) {
        offered();
        JsonObject body = ShopServer.ok(null);
        body.remove("data");
        body.addProperty("success", true);
        body.add(field, mState.list(seedList));
        StringBuilder values = new StringBuilder();
        for (JsonElement e : mState.list("languages")) {
            values.append(values.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "langValue"));
        }
        body.addProperty("langVals", values.toString());
        return body;
    }

    private void offered() {
        if (mState.list("languages").size() == 0) {
            throw new ShopServer.Failure("990", "multi-language is not enabled");
        }
    }
}
