#!/usr/bin/env python3
"""Stand-in for the app's backend, not the real service: POST /login signs in the one account named
on the command line; POST /tts speaks a TTSPayload with Debian's espeak-ng and answers the WAV. Usage: speech_server.py USERNAME PASSWORD [PORT] (port 8080 by default)."""
import json
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

USERNAME, PASSWORD = sys.argv[1], sys.argv[2]
PORT = int(sys.argv[3]) if len(sys.argv) > 3 else 8080


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        if self.path == '/login':
            if body.get('username') == USERNAME and body.get('password') == PASSWORD:
                self.answer(200, b'Signed in')
            else:
                self.answer(401, b'Wrong username or password')
        elif self.path == '/tts':
            if not body.get('input'):
                return self.answer(400, b'Empty input')
            espeak = subprocess.run(
                ['espeak-ng', '--stdout', '--stdin', '-v', body['voice'], '-s', str(round(175 * body['speed'])),
                 '-p', str(min(99, max(0, round(50 * body['pitch'])))), '-a', str(round(100 * body.get('volume', 1)))],
                input=body['input'].encode(), capture_output=True)
            if espeak.returncode:
                return self.answer(400, espeak.stderr.strip())
            self.answer(200, espeak.stdout, 'audio/wav')
        else:
            self.answer(404, b'Not found')

    def answer(self, code, data, content_type='text/plain'):
        self.send_response(code)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


HTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
