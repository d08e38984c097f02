package com.lib.seeding.membership.db

import y1.x_2

/**
 * Declares no members of its own; everything it offers comes from x_2.
 */
abstract class SubscriptionPurchasesDatabase : x_2() {
}
