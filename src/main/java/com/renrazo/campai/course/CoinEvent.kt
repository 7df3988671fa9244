package com.renrazo.campai.course

/** Coins won in the lesson ([coins]); [animate] asks for the flying-coin animation. */
class CoinEvent(@JvmField val coins: Int, @JvmField val animate: Boolean)
