/*
 * A list of MarketItem articles; it adds nothing to ArrayList.
 */
package com.quaroza.jnhy.entity

import java.util.ArrayList

class MarketList : ArrayList<MarketItem>()
