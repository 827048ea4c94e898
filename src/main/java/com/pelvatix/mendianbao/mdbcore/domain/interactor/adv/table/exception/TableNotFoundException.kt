package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception

/**
 * @file       TableNotFoundException.kt
 * @brief      TableNotFoundException
 */
data class TableNotFoundException(var tableName: String, var areaName: String) :
        RuntimeException("Table not found, fromTableName = $tableName, areaName = $areaName")
