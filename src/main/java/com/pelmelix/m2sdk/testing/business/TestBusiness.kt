/*
 * Three testing classes; of these, only DataQualityValidator holds state, a CellInfoCollector.
 */
package com.pelmelix.m2sdk.testing.business

import com.pelmelix.m2sdk.data_collection.network.cell_info.CellInfoCollector

class DataQualityValidator(val cellInfoCollector: CellInfoCollector)

class TestBusinessHelper

class TestBusinessManager
