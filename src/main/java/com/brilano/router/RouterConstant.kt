/*
 * Declares an empty object in the router package, with no members.
 */
package com.brilano.router

object RouterConstant
