/*
 * Events the app reports about user identity, registration and login.
 */
package com.melvania.driver.utility.analyze

interface DataCollector {
    fun resetIdentifiedUser()

    fun userWantRegister()
    fun userLogInSucceed()
    fun userLogInFailed()
}
