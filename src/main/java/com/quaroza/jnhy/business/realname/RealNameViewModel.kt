/*
 * Empty view model for the real-name pages.
 */
package com.quaroza.jnhy.business.realname

import com.mivono.base.vm.BaseViewModel

class RealNameViewModel : BaseViewModel() {
}
