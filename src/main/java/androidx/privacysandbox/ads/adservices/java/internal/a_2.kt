package androidx.privacysandbox.ads.adservices.java.internal

/** The name the drawer builds its consent success listener under (kind 2). */
typealias a_2 = CallbackDispatcher
