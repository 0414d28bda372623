// Stand-in for koin-android-viewmodel 2.2.2's org.koin.android.viewmodel.ViewModelOwner (built on
// pre-AndroidX lifecycle): the same type in koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel

typealias ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner
