// Stand-in for Koin 3's org.koin.core.parameter.ParametersHolder: the Koin 3 name of the Koin 2.2
// DefinitionParameters that the served koin-core 2.2.3 has.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
