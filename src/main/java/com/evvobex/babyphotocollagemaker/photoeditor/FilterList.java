package com.evvobex.babyphotocollagemaker.photoeditor;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter types in the order a choice dialog lists them (read by FilterChoiceClickListener).
 */
class FilterList {
    final List<FilterType> filters = new ArrayList<>();
}
