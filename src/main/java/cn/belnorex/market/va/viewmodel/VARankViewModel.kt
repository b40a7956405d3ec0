/*
 * Declares a ViewModel that has no state or behaviour of its own.
 */
package cn.belnorex.market.va.viewmodel

import androidx.lifecycle.ViewModel

class VARankViewModel : ViewModel()
{

}
