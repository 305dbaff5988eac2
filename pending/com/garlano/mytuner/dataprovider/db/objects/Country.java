package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.media.d0;

import com.garlano.mytuner.dataprovider.db.greendao.CountryEntity;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao;

import java.util.ArrayList;

public final class Country implements EntityItem {
    public final @NonNull CountryEntity entity;

    public Country(@NonNull CountryEntity entity) {
        this.entity = entity;
    }

    /**
     * Null entries are skipped, so the result can be shorter than the input. An empty input gives
     * an empty list.
     */
    public static ArrayList<Country> wrapAll(ArrayList<CountryEntity> entities) {
        ArrayList<Country> result = new ArrayList<>();
        for (CountryEntity entity : entities) {
            if (entity != null) {
                result.add(new Country(entity));
            }
        }
        return result;
    }

    @Nullable
    public static Country findByCode(DaoSession daoSession, @NonNull String code) {
        @NonNull GDAOCountryDao dao = daoSession.countryDao;
        d0 queryBuilder = new d0(dao);
        org.greenrobot.greendao.b codeProperty = GDAOCountryDao.Properties.Code;
        // Compared with LIKE, so "%" and "_" in the code act as wildcards. SQLite also matches
        // ASCII letters without regard to case here.
        org.greenrobot.greendao.query.j condition = new org.greenrobot.greendao.query.j(codeProperty, " LIKE ?", code);
        ((com.squareup.moshi.o) queryBuilder.b_3).b(condition, new org.greenrobot.greendao.query.j[0]);
        CountryEntity entity = (CountryEntity) queryBuilder.n();
        // No match gives null.
        if (entity != null) {
            return new Country(entity);
        }
        return null;
    }

    public final long getId() {
        // Throws NullPointerException if the entity has no id yet.
        return this.entity.id.longValue();
    }
}
