/*
 * Declares an empty final model type that extends BaseModel.
 */
package com.garlano.mytunerlib.media.records.offline;

import com.garlano.mytunerlib.model.BaseModel;

public final class MenuItemModel extends BaseModel {}
