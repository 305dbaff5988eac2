/*
 * Wraps CountryEntity rows as EntityItem values and looks them up through a greenDAO session.
 * wrapAll turns a query result list into wrappers, and findByCode runs a single-row query on the
 * Code column.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.garlano.mytuner.dataprovider.db.greendao.CountryEntity;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao;

import java.util.ArrayList;
import java.util.List;

public final class Country implements EntityItem {
    public final @NonNull CountryEntity entity;

    public Country(@NonNull CountryEntity entity) {
        this.entity = entity;
    }

    /**
     * Skips null entries, so the result can be shorter than the input; an empty input gives an
     * empty list.
     */
    public static ArrayList<Country> wrapAll(List<CountryEntity> entities) {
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
        QueryBuilder<CountryEntity> queryBuilder = dao.queryBuilder();
        org.greenrobot.greendao.Property codeProperty = GDAOCountryDao.Properties.Code;
        // The condition is built by hand with LIKE, so matching follows SQLite LIKE rules: ASCII
        // case is ignored, and % or _ inside code act as wildcards.
        WhereCondition condition = new WhereCondition.PropertyCondition(codeProperty, " LIKE ?", code);
        queryBuilder.where(condition);
        // unique() returns null when no row matches and throws a DaoException when more than one
        // does, for example when a wildcard matches several codes.
        CountryEntity entity = queryBuilder.unique();
        if (entity != null) {
            return new Country(entity);
        }
        return null;
    }

    public final long getId() {
        // Unboxes the key, so this throws NullPointerException while the entity has no id.
        return this.entity.id.longValue();
    }
}
