/*
 * Repository over BadSignalsDao that derives from SDKRepository and adds only the DAO field.
 */
package com.pelmelix.m2sdk.features.badsignals

import com.pelmelix.m2sdk.business.repositories.SDKRepository
import com.pelmelix.m2sdk.database.daos.BadSignalsDao

class BadSignalsRepository(val badSignalsDao: BadSignalsDao) : SDKRepository()
