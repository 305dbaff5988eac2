/*
 * Runs a global station and podcast search. A blank query returns an empty result at once without
 * calling the API. Otherwise the query's whitespace is normalized and sent with the device's first
 * locale and the given country, and the API's search id, stations and podcasts are repackaged. A
 * null API result makes the method return null.
 */
package com.garlano.ituner.repositories.search;

import com.garlano.mytuner.dataprovider.api.ApiClient2;
import com.garlano.mytuner.dataprovider.api.GlobalSearchResult;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.criteo.publisher.logging.c;
import com.facebook.appevents.codeless.j;
import com.google.firebase.inappmessaging.display.internal.injection.modules.g;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SearchService {

    public static final SearchService instance = new SearchService();

    public final g search(String query, String country) {
        if (StringsKt.isBlank(query)) {
            // The empty result carries a null search id and two empty lists.
            return new g(
                    null, CollectionsKt.emptyList(), CollectionsKt.emptyList()
            );
        }
        // Each run of whitespace becomes one space, so "rock  \t jazz" is sent as "rock jazz";
        // leading and trailing runs stay as single spaces.
        Matcher matcher = Pattern.compile("\\s+").matcher(query);
        query = matcher.replaceAll(" ");

        GlobalSearchResult res = ApiClient2.globalSearch(
                query,
                c.a,
                j.r(false),
                androidx.core.os.ConfigurationCompat.getLocales(SpeedTestListener.getInstance().getResources().getConfiguration()).get(0).toString(),
                country);
        if (res == null)
            return null;
        return new g(
                res.getSearchUuid(), res.getStations(), res.getPodcasts()
        );
    }
}
