/*
 * Abstract bottom sheet dialog fragment that adds no members to its parent.
 */
package com.selbebex.expressions;

import com.selbebex.wds.components.bottomsheet.WDSBottomSheetDialogFragment;

abstract public class BaseExpressionsBottomSheet extends WDSBottomSheetDialogFragment {
}
