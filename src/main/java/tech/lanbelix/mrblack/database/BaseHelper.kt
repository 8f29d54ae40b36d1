package tech.lanbelix.mrblack.database

/**
 * Common parent of the in-memory helpers (roles, assignments).
 */
open class BaseHelper
