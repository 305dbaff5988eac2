/*
 * A marker interface with nine implementations that have no methods. Five of them keep a Context
 * passed in at construction, and the other four take no arguments. The aliases give each class a
 * one-letter name; after M the letters go on with O.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info.technology_strategies

import android.content.Context

/** One radio technology's way of reading cell info (CellInfoCollector holds nine). */
interface TechnologyStrategy

class FirstTechnologyStrategy : TechnologyStrategy
class SecondTechnologyStrategy : TechnologyStrategy
class ThirdTechnologyStrategy : TechnologyStrategy
/**
 * First of the strategies that take a Context; it is stored as given.
 */
class FourthTechnologyStrategy(val context: Context) : TechnologyStrategy
class FifthTechnologyStrategy : TechnologyStrategy
class SixthTechnologyStrategy(val context: Context) : TechnologyStrategy
class SeventhTechnologyStrategy(val context: Context) : TechnologyStrategy
class EighthTechnologyStrategy(val context: Context) : TechnologyStrategy
class NinthTechnologyStrategy(val context: Context) : TechnologyStrategy

// DataCollectionModule registers the nine strategies under these letters, in the same order.
typealias TechnologyStrategyF = FirstTechnologyStrategy
typealias TechnologyStrategyG = SecondTechnologyStrategy
typealias TechnologyStrategyH = ThirdTechnologyStrategy
typealias TechnologyStrategyI = FourthTechnologyStrategy
typealias TechnologyStrategyJ = FifthTechnologyStrategy
typealias TechnologyStrategyK = SixthTechnologyStrategy
typealias TechnologyStrategyL = SeventhTechnologyStrategy
typealias TechnologyStrategyM = EighthTechnologyStrategy
typealias TechnologyStrategyO = NinthTechnologyStrategy
