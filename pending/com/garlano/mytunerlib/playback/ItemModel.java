/*
 * Declares an empty final model type that extends BaseModel.
 */
package com.garlano.mytunerlib.playback;

import com.garlano.mytunerlib.model.BaseModel;

public final class ItemModel extends BaseModel {}
