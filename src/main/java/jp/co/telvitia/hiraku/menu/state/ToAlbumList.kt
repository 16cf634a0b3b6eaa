/*
 * Payload-free singleton top menu event; data object gives it a readable toString.
 */
package jp.co.telvitia.hiraku.menu.state

data object ToAlbumList : TopMenuEvent
