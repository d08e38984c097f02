package com.lib.seeding.membership.db

import androidx.room.RoomDatabase

/**
 * Declares no members of its own; everything it offers comes from RoomDatabase.
 */
abstract class SubscriptionPurchasesDatabase : RoomDatabase() {
}
